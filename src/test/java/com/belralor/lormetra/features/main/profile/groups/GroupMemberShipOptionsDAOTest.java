package com.belralor.lormetra.features.main.profile.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A group's membership options as the server lists them: the sign-in screens and the options list read them. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberShipOptionsDAOTest {

    @Test public void activeDirectoryOption_isReadWithItsAgentUrl() {
        String json = "{\"Type\":\"ad_agent\",\"ProviderId\":\"agent-7\",\"IsActive\":false,\"Name\":\"Head office\","
                + "\"PublicConfig\":{\"AgentUrl\":\"https://agent.example.org\"},\"InstanceId\":\"opt-1\"}";
        GroupMemberShipOptionsDAO option = new Gson().fromJson(json, GroupMemberShipOptionsDAO.class);
        assertEquals("ad_agent", option.getType());
        assertEquals("Head office", option.getName());
        assertEquals("agent-7", option.getProviderId());
        assertEquals("https://agent.example.org", option.getPublicConfig().getAgentUrl());
        assertEquals("opt-1", option.getInstanceId());
        assertFalse(option.isActive());
    }

    @Test public void newOption_isActiveWithAnEmptyConfig_andSentUnderTheServerNames() {
        GroupMemberShipOptionsDAO option = new GroupMemberShipOptionsDAO();
        assertTrue(option.isActive());
        assertNull(option.getPublicConfig().getAgentUrl());
        option.setProviderId("a@example.org");
        option.setIsActive(false);
        String json = new Gson().toJson(option);
        assertTrue(json, json.contains("\"ProviderId\":\"a@example.org\"") && json.contains("\"IsActive\":false"));
    }
}
