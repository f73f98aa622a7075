package answer.option

/**
 * The data Type56Fragment sends to its web page as JSON.
 */
class QuestionAnswers{

    // Question text, image and direction.
    var optionalAnswer: String? = null

    var answerContent: String? = null

    var answer: String? = null

    var options: List<AnswerOption>? = null

    class AnswerOption{

        /**
         * One blank: the answer given, the right answer, its direction and whether it is right (-1 unknown).
         */
        var answer: String; var answerContent: String; var OptionalAnswer: String; var index: Int
        constructor(answer: String, answerContent: String, OptionalAnswer: String, index: Int) {
            this.answer = answer; this.answerContent = answerContent; this.OptionalAnswer = OptionalAnswer; this.index = index
        }
    }
}
