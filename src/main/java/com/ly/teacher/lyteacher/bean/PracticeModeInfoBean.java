/*
 * Holds practice modes, each an int mode number with a list of skills. Skill has only an int
 * constructor and no no-argument one.
 */
package com.ly.teacher.lyteacher.bean;

import java.util.List;

public class PracticeModeInfoBean {

    public List<PracticeMode> PracticeModeList;

    static public class PracticeMode {
        public int PracticeMode;
        public List<Skill> Skills;
    }

    static public class Skill {
        public int SkillType;

        public Skill(int skilltype) {
            this.SkillType = skilltype;
        }
    }
}
