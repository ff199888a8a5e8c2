package com.syverex.la.kernal.plugins.eventbus;

import static org.junit.Assert.assertEquals;

import com.syverex.la.kernal.eventbus.EventDispatcher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBusAdapterTest {

    public static class Listener {
        final List<String> received = new ArrayList<>();

        @Subscribe
        public void onEvent(String event) {
            received.add(event);
        }
    }

    @Test
    public void postedEventReachesRegisteredSubscriberUntilUnregistered() {
        EventDispatcher dispatcher = new EventBusAdapter(EventBus.builder().build());
        Listener listener = new Listener();

        dispatcher.onMainThread(listener);
        dispatcher.onAsyncThread("first");
        dispatcher.onPostThread(listener);
        dispatcher.onAsyncThread("second");

        assertEquals(1, listener.received.size());
        assertEquals("first", listener.received.get(0));
    }
}
