package com.belralor.lormetra.core.ion.responsebeans.members;

import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;

import java.util.ArrayList;

/**
 * A list answer of the API, as one bean.
 */
public class MembersBean extends BaseNetworkResponseBean {
    public ArrayList<Member> memberList;

    public MembersBean(ArrayList<Member> memberList) {
        this.memberList = memberList;
    }

    public ArrayList<Member> getMemberList() {
        return memberList;
    }
}
