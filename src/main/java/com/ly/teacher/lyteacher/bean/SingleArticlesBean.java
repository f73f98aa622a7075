/*
 * Reply describing a tree of selectable content: the top-level fields give Code, Message, CheckId,
 * ArticleId, ImgUrl and a Config object, and Levels holds the tree. Each level keeps its children
 * in a field named NextLevels, while the accessors name the depth: getTeachs returns TeachsBean,
 * getUnits returns UnitsBean, getTrains returns TrainsBean and getTasks returns TasksBean. Only
 * TasksBean, the leaf, implements Serializable, so a single task can be serialized on its own
 * while the outer classes cannot.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class SingleArticlesBean {

    /**
     * Code : 100
     * Message : 查询成功！
     * CheckId : 7225c600-6cb0-494a-b945-a77d50362c76
     * ArticleId : 10000199
     * Levels : [{"Id":"102","Name":"四年级第一学期","Sort":1,"IsDisabled":1,"NextLevels":[{"Id":"2862","Name":"Unit 12 What's the matter","Sort":1,"IsDisabled":1,"NextLevels":[{"Id":"10000200","Name":"My ID","Sort":1,"QType":1},{"Id":"10000201","Name":"A Story","Sort":2,"QType":1},{"Id":"10000202","Name":"Now and Then","Sort":3,"QType":1},{"Id":"10000203","Name":"I Have A Cold","Sort":4,"QType":1},{"Id":"10000204","Name":"Let's Practice","Sort":5,"QType":1},{"Id":"10000205","Name":"Story time","Sort":6,"QType":1},{"Id":"10000206","Name":"Fun time","Sort":7,"QType":1},{"Id":"10000207","Name":"Cartoon time","Sort":8,"QType":1}],"VList":[]},{"Id":"2863","Name":"Revision 3","Sort":2,"IsDisabled":1,"NextLevels":[{"Id":"10012200","Name":"Revision 3参考","Sort":1,"QType":1}],"VList":[]}],"VList":[]},{"Id":"103","Name":"四年级第二学期","Sort":2,"IsDisabled":1,"NextLevels":[{"Id":"3333","Name":"Unit 1 new","Sort":1,"IsDisabled":1,"NextLevels":[{"Id":"10000199","Name":"test","Sort":1,"QType":1}],"VList":[]}],"VList":[]}]
     */

    private String Code;
    private String Message;
    /**
     * CheckId is read only through its getter and setter; nothing in this class parses it.
     */
    private String CheckId;
    private String ArticleId;
    private String ImgUrl;
    /**
     * Levels is the root list of the tree; it is exposed as getTeachs and setTeachs, not under its
     * own name.
     */
    private List<TeachsBean> Levels;
    /**
     * Config is returned by getConfigBean and is null until assigned.
     */
    private ConfigBean Config;

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getCheckId() {
        return CheckId;
    }

    public void setCheckId(String checkId) {
        CheckId = checkId;
    }

    public String getArticleId() {
        return ArticleId;
    }

    public void setArticleId(String articleId) {
        ArticleId = articleId;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    /**
     * Returns the Levels list itself, so changes a caller makes to it show up in this bean.
     */
    public List<TeachsBean> getTeachs() {
        return Levels;
    }

    public void setTeachs(List<TeachsBean> Teachs) {
        this.Levels = Teachs;
    }

    public ConfigBean getConfigBean() {
        return Config;
    }

    public void setConfigBean(ConfigBean configBean) {
    }

    /**
     * Top level of the tree. ArticleId and Type are public fields, while the rest sit behind
     * getters and setters.
     */
    public static class TeachsBean {
        /**
         * Id : 102
         * Name : 四年级第一学期
         * Sort : 1
         * IsDisabled : 1
         * NextLevels : [{"Id":"2862","Name":"Unit 12 What's the matter","Sort":1,"IsDisabled":1,"NextLevels":[{"Id":"10000200","Name":"My ID","Sort":1,"QType":1},{"Id":"10000201","Name":"A Story","Sort":2,"QType":1},{"Id":"10000202","Name":"Now and Then","Sort":3,"QType":1},{"Id":"10000203","Name":"I Have A Cold","Sort":4,"QType":1},{"Id":"10000204","Name":"Let's Practice","Sort":5,"QType":1},{"Id":"10000205","Name":"Story time","Sort":6,"QType":1},{"Id":"10000206","Name":"Fun time","Sort":7,"QType":1},{"Id":"10000207","Name":"Cartoon time","Sort":8,"QType":1}],"VList":[]},{"Id":"2863","Name":"Revision 3","Sort":2,"IsDisabled":1,"NextLevels":[{"Id":"10012200","Name":"Revision 3参考","Sort":1,"QType":1}],"VList":[]}]
         * VList : []
         */
        public String ArticleId;
        /**
         * Type is a public int on this level and on UnitsBean; the sample does not show it, so it
         * reads as 0 unless filled.
         */
        public int Type;
        private String Id;
        private String Name;
        private int Sort;
        /**
         * IsDisabled is an int, not a boolean; the sample only shows the value 1.
         */
        private int IsDisabled;
        /**
         * Children of this level, exposed as getUnits and setUnits.
         */
        private List<UnitsBean> NextLevels;
        /**
         * VList is an unbounded wildcard list, so its elements can only be read as Object; the
         * sample shows it empty.
         */
        private List<?> VList;

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public int getIsDisabled() {
            return IsDisabled;
        }

        public void setIsDisabled(int IsDisabled) {
            this.IsDisabled = IsDisabled;
        }

        public List<UnitsBean> getUnits() {
            return NextLevels;
        }

        public void setUnits(List<UnitsBean> Units) {
            this.NextLevels = Units;
        }

        public List<?> getVList() {
            return VList;
        }

        public void setVList(List<?> VList) {
            this.VList = VList;
        }

        /**
         * Second level of the tree. It has no ArticleId or VList, and its own NextLevels holds
         * TrainsBean entries.
         */
        public static class UnitsBean {
            public int Type;
            private String Id;
            private String Name;
            private int Sort;
            private int IsDisabled;
            /**
             * Same field name as the parent's child list but a different element type, exposed as
             * getTrains.
             */
            private List<TrainsBean> NextLevels;

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getIsDisabled() {
                return IsDisabled;
            }

            public void setIsDisabled(int IsDisabled) {
                this.IsDisabled = IsDisabled;
            }

            /**
             * Returns the list itself, not a copy.
             */
            public List<TrainsBean> getTrains() {
                return NextLevels;
            }

            public void setTrains(List<TrainsBean> Trains) {
                this.NextLevels = Trains;
            }

            /**
             * Third level. Besides the data fields it carries two flags, isChoose and isOpen,
             * neither of which appears in the sample, so both start false.
             */
            public static class TrainsBean {

                private String Id;
                private String Name;
                private int Sort;
                private List<TasksBean> NextLevels;

                /**
                 * isChoose is a public field with no accessor, unlike isOpen.
                 */
                public boolean isChoose;
                private boolean isOpen;

                /**
                 * The getter and setter follow the boolean naming pair isOpen and setOpen.
                 */
                public boolean isOpen() {
                    return isOpen;
                }

                public void setOpen(boolean open) {
                    isOpen = open;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public int getSort() {
                    return Sort;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
                }

                /**
                 * Returns the leaf task list, which is null until a list is assigned.
                 */
                public List<TasksBean> getTasks() {
                    return NextLevels;
                }

                public void setTasks(List<TasksBean> Tasks) {
                    this.NextLevels = Tasks;
                }

                /**
                 * Leaf of the tree and the only class in this file that implements Serializable.
                 * Since it holds only strings, an int and a boolean, serializing it needs nothing
                 * from the parent levels.
                 */
                public static class TasksBean implements Serializable {
                    private String Id;
                    private String Name;
                    /**
                     * QType is a String here, although the sample writes it as a number, so
                     * comparisons work on text.
                     */
                    private String QType;
                    private int Sort;
                    /**
                     * showItem does not appear in the sample and starts false.
                     */
                    private boolean showItem;
                    /**
                     * AnsTimes is a public String field with no accessor.
                     */
                    public String AnsTimes;

                    public boolean isShowItem() {
                        return showItem;
                    }

                    public void setShowItem(boolean showItem) {
                        this.showItem = showItem;
                    }

                    public String getId() {
                        return Id;
                    }

                    public void setId(String Id) {
                        this.Id = Id;
                    }

                    public String getName() {
                        return Name;
                    }

                    public void setName(String Name) {
                        this.Name = Name;
                    }

                    public String getQType() {
                        return QType;
                    }

                    public void setQType(String QType) {
                        this.QType = QType;
                    }

                    public int getSort() {
                        return Sort;
                    }

                    public void setSort(int Sort) {
                        this.Sort = Sort;
                    }
                }
            }
        }
    }
}
