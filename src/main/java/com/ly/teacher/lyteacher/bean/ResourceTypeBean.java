/*
 * Models a three-level dictionary tree. ResultBean entries hold ExistsTypesBean children, and
 * those children hold ExistsTypesBean2 leaves. The first two levels carry a key, a value, a data
 * state and a child list. The leaves carry only a key and a value, so the tree ends there.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

/**
 * Dictionary tree of mock-exam resources: versions, their grades, and the grades' units.
 */
public class ResourceTypeBean {

    private int code;
    private List<ResultBean> result;

    public int getCode() {
        return code;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {
        private String dictKey;
        private String dictValue;
        /**
         * "normal" when the entry can be chosen.
         */
        private String dataState;
        /**
         * Child entries one level down, with the same key, value, state and child-list shape as
         * this level.
         */
        private List<ExistsTypesBean> existsTypes;

        public String getDictKey() {
            return dictKey;
        }

        public String getDictValue() {
            return dictValue;
        }

        public String getDataState() {
            return dataState;
        }

        public List<ExistsTypesBean> getExistsTypes() {
            return existsTypes;
        }

        public static class ExistsTypesBean {
            private String dictKey;
            private String dictValue;
            private String dataState;
            /**
             * Children of the leaf type, which has no list of its own, so nesting stops at this
             * level.
             */
            private List<ExistsTypesBean2> existsTypes;

            public String getDictKey() {
                return dictKey;
            }

            public String getDictValue() {
                return dictValue;
            }

            public String getDataState() {
                return dataState;
            }

            public List<ExistsTypesBean2> getExistsTypes() {
                return existsTypes;
            }

            /**
             * Has no dataState, so a leaf carries no choosable flag of its own.
             */
            public static class ExistsTypesBean2 {
                private String dictKey;
                private String dictValue;

                public String getDictKey() {
                    return dictKey;
                }

                public String getDictValue() {
                    return dictValue;
                }
            }
        }
    }
}
