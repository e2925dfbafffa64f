package com.talvovel.directlinechatbot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.server.StandInServer;

/** The chat room's bot (job 11): a conversation opens with the bot's token, and the bot answers what the user sends. */
@RunWith(RobolectricTestRunner.class)
public class DirectLineChatbotTest {

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    private static final class Recorder implements DirectLineChatbot.Callback {
        final CountDownLatch started = new CountDownLatch(1);
        final LinkedBlockingQueue<String> messages = new LinkedBlockingQueue<>();

        @Override public void onStarted() {
            started.countDown();
        }

        @Override public void onMessageReceived(String message) {
            messages.add(message);
        }

        @Override public void onMessageObjectReceived(String message) {
            messages.add(message);
        }
    }

    @Test public void sentMessage_isAnsweredByTheBot_andTheUsersOwnIsNotEchoedAsABotMessage() throws Exception {
        DirectLineChatbot bot = new DirectLineChatbot("BOT_REFRESH_TOKEN");
        bot.setUser("Guest");
        Recorder recorder = new Recorder();
        bot.start(recorder);
        assertTrue(recorder.started.await(10, TimeUnit.SECONDS));

        bot.send("opening hours");
        assertEquals("You said: opening hours", recorder.messages.poll(10, TimeUnit.SECONDS));
        bot.stop();
        assertTrue(recorder.messages.isEmpty());
    }

    @Test public void withoutAToken_noConversationStarts() throws Exception {
        DirectLineChatbot bot = new DirectLineChatbot("");
        Recorder recorder = new Recorder();
        bot.start(recorder);
        assertFalse(recorder.started.await(2, TimeUnit.SECONDS));
        bot.stop();
    }
}
