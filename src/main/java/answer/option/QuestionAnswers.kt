package answer.option

/**
 * No member keeps any state, so reading back a set value is not possible.
 */
class QuestionAnswers{

    // Setters accept values without storing them.
    fun setOptionalAnswer(optionalAnswer: String?) {
    }

    fun setAnswerContent(answerContent: String?) {
    }

    fun setAnswer(answer: String?) {
    }

    fun setOptions(options: List<AnswerOption>?) {
    }

    class AnswerOption{

        /**
         * None of the four arguments is stored, so two instances cannot be told apart by content.
         */
        constructor(answer: String, answerContent: String, OptionalAnswer: String, index: Int) {
        }
    }
}
