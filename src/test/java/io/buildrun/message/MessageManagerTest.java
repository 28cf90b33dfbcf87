/*
 * Checks how MessageManager routes handlers to adapters by message group, using fake adapters that
 * ignore the handler and only append their name to processed, so the string records which adapters
 * ran and in what order.
 */
package io.buildrun.message;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class MessageManagerTest {

    /**
     * JUnit builds a new instance for each test, so this log and the manager start empty each
     * time.
     */
    String processed = "";
    MessageManager messageManager = new MessageManager();

    void register(String group, String adapterName) {
        messageManager.register(group, new MessageHandlerAdapter() {
            public MessageHandlerAdapterType adapterType() {
                return MessageHandlerAdapterType.KAFKA;
            }

            public void process(MessageHandler messageHandler) {
                processed += adapterName;
            }
        });
    }

    /**
     * Leaves messageGroup unset, and the first test shows such a handler reaching the adapter
     * registered under "default".
     */
    class Handler implements MessageHandler {
        public String topic() {
            return "topic";
        }

        public Boolean processMessage(String message) {
            return true;
        }
    }

    Handler handler(String group) {
        return new Handler() {
            public String messageGroup() {
                return group;
            }
        };
    }

    @Test
    public void dispatchesEachHandlerToItsGroupsAdapter() {
        register("default", "A");
        register("order", "B");
        messageManager.startProcess(asList(new Handler(), handler("order")));
        // A then B shows the handlers run in list order, each through its own group's adapter.
        assertEquals("AB", processed);
    }

    @Test
    public void laterRegisterReplacesEarlierAdapter() {
        register("order", "A");
        register("order", "B");
        messageManager.startProcess(asList(handler("order")));
        assertEquals("B", processed);
    }

    @Test
    public void missingAdapterThrowsAfterEarlierHandlers() {
        register("order", "A");
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> messageManager.startProcess(asList(handler("order"), handler("mail"))));
        assertTrue(e.getMessage().startsWith("buildrun.message.adapter.missing"));
        // The "order" handler ran before the missing "mail" adapter threw, and its effect is kept.
        assertEquals("A", processed);
    }
}
