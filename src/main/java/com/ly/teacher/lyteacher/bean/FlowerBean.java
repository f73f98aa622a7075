/*
 * Holds a Code and a Message string plus a DataBean that carries three int counters, a list of
 * per-student entries and a list of Integer values, each behind a plain getter and setter. Fields
 * start with an upper-case letter while the accessor-derived JavaBeans property names start
 * lower-case, such as FlowerCount against flowerCount, so field-based and accessor-based access
 * see different names.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class FlowerBean {

    private String Code;
    private String Message;
    private DataBean Data;

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private int Position;
        private int AvailableFlowerCount;
        private int FlowerCount;
        private List<StudentFlowersBean> StudentFlowers;
        /**
         * Elements are boxed Integer, so entries may be null, and unboxing such an entry into an
         * int throws a NullPointerException.
         */
        private List<Integer> Receiver;

        public int getPosition() {
            return Position;
        }

        public void setPosition(int Position) {
            this.Position = Position;
        }

        public int getAvailableFlowerCount() {
            return AvailableFlowerCount;
        }

        public void setAvailableFlowerCount(int AvailableFlowerCount) {
            this.AvailableFlowerCount = AvailableFlowerCount;
        }

        public int getFlowerCount() {
            return FlowerCount;
        }

        public void setFlowerCount(int FlowerCount) {
            this.FlowerCount = FlowerCount;
        }

        public List<StudentFlowersBean> getStudentFlowers() {
            return StudentFlowers;
        }

        public void setStudentFlowers(List<StudentFlowersBean> StudentFlowers) {
            this.StudentFlowers = StudentFlowers;
        }

        public List<Integer> getReceiver() {
            return Receiver;
        }

        /**
         * The parameter is the lower-case receiver, so the bare Receiver on the left names the
         * field and no this qualifier is needed.
         */
        public void setReceiver(List<Integer> receiver) {
            Receiver = receiver;
        }

        public static class StudentFlowersBean {

            /**
             * select is the only field here that starts lower-case; being a boolean, its getter is
             * isSelect, and it is false for every new entry until setSelect changes it.
             */
            private boolean select;
            private int StudentId;
            private String Name;
            /**
             * This entry-level FlowerCount is separate from the DataBean's own FlowerCount;
             * nothing here keeps the outer value equal to a sum of the entry values.
             */
            private int FlowerCount;
            private int FinishQuestions;
            private int Vip;

            public int getStudentId() {
                return StudentId;
            }

            public void setStudentId(int StudentId) {
                this.StudentId = StudentId;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public int getFlowerCount() {
                return FlowerCount;
            }

            public void setFlowerCount(int FlowerCount) {
                this.FlowerCount = FlowerCount;
            }

            public int getFinishQuestions() {
                return FinishQuestions;
            }

            public void setFinishQuestions(int FinishQuestions) {
                this.FinishQuestions = FinishQuestions;
            }

            public int getVip() {
                return Vip;
            }

            public void setVip(int Vip) {
                this.Vip = Vip;
            }
        }
    }
}
