/*
 * Turns a list of members into name and id pairs for chat mentions, kept in one list shared by all
 * instances.
 */
package com.belralor.lormetra.features.chat.mention;

import com.belralor.lormetra.core.ion.responsebeans.members.Member;

import java.util.ArrayList;
import java.util.List;

public class ChatTagUser {

    public static List<ChatTagUser> chatTagUsers = new ArrayList<>();
    private String fullname;
    private String idenedi;

    public ChatTagUser(String fullname, String idenedi) {
        this.fullname = fullname;
        this.idenedi = idenedi;
    }

    public ChatTagUser() {
    }

    public String getFullname() {
        return fullname;
    }

    public String getIdenedi() {
        return idenedi;
    }


    List<ChatTagUser> USERS;


    public void setUsersList(ArrayList<Member> members) {

        for (int i = 0; i < members.size(); i++) {
            Member type = members.get(i);

            // For first name Ana and last name Ruiz, this gives "Ana Ruiz".
            String fullname = type.getProfile().FirstName + " " + type.getProfile().getLastName();
            String idenedi = type.getIdenedi();

            // Entries are only appended here and never cleared, so calling setUsersList twice with
            // the same members stores each one twice.
            chatTagUsers.add(new ChatTagUser(fullname, idenedi));
        }

    }

}
