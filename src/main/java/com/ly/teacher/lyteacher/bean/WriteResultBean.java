/*
 * Holds a photo matching result. Data gives total, matched and unmatched counts, plus one list of
 * photos for each of the two groups. Every class here implements Serializable and holds only
 * primitive fields, Strings or lists of these beans. The whole tree can therefore go through Java
 * serialization, provided the list objects themselves are serializable.
 */
package com.ly.teacher.lyteacher.bean;

import java.io.Serializable;
import java.util.List;

public class WriteResultBean implements Serializable {

    public int Code;
    public String Message;
    public DataBean Data;

    public static class DataBean implements Serializable {

        /**
         * The three counts are stored as given. Nothing here makes MatchedCount plus
         * UnmatchedCount equal TotalCount, or makes a count equal its list's size.
         */
        public int TotalCount;
        public int MatchedCount;
        public int UnmatchedCount;
        public List<UnmatchedPhotosBean> UnmatchedPhotos;
        public List<MatchedPhotosBean> MatchedPhotos;

        public static class UnmatchedPhotosBean implements Serializable {

            public int Id;
            public int HomeworkId;
            public String ImageUrl;
            public String ThumbnailUrl;
            public int StudentId;
            public String StudentName;
            public int ClassId;
            public int MatchType;
            public String MatchTypeName;
            public String RecognizedName;
            public int MatchStatus;
            public String Remark;
            public int Sort;
        }

        /**
         * Has the same fields as UnmatchedPhotosBean but is a separate type, so an entry cannot
         * move between the two lists without copying its fields into the other type.
         */
        public static class MatchedPhotosBean implements Serializable{

            public int Id;
            public int HomeworkId;
            public String ImageUrl;
            public String ThumbnailUrl;
            public int StudentId;
            public String StudentName;
            public int ClassId;
            public int MatchType;
            public String MatchTypeName;
            public String RecognizedName;
            public int MatchStatus;
            public String Remark;
            public int Sort;
        }
    }
}
