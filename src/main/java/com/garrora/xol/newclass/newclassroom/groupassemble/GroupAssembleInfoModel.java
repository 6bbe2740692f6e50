/*
 * Plain data for one group: BaseGroupAssembleView shows groupName as a page title and each
 * member's stuName as a row.
 */
package com.garrora.xol.newclass.newclassroom.groupassemble;

import java.util.List;

/**
 * One group of a group gathering: its name and its members.
 */
public class GroupAssembleInfoModel {
    public String groupId;
    public String groupName;
    public List<Member> members;

    public static class Member {
        public String stuId;
        public String stuName;
    }
}
