/*
 * Reads topic:message arguments into an in-memory map, then starts one printing handler per topic,
 * and the manager passes each handler to process, which replays that topic's stored messages into
 * it.
 */
import io.buildrun.message.*;

import java.util.*;

/**
 * The library's caller: an in-memory adapter that stands in for a broker.
 */
public class Example implements MessageHandlerAdapter {

    /**
     * Insertion-ordered, so handlers are built in the order topics first appear in the arguments.
     */
    static Map<String, List<String>> messages = new LinkedHashMap<>();

    public MessageHandlerAdapterType adapterType() {
        return MessageHandlerAdapterType.REDIS;
    }

    public void process(MessageHandler messageHandler) {
        messages.get(messageHandler.topic()).forEach(messageHandler::processMessage);
    }

    public static void main(String[] args) {
        for (String arg : args) {
            // The limit of 2 splits only on the first colon, so "orders:a:b" gives topic "orders"
            // and message "a:b", while an argument with no colon yields one element and index 1
            // throws.
            String[] topicMessage = arg.split(":", 2);
            messages.computeIfAbsent(topicMessage[0], topic -> new ArrayList<>()).add(topicMessage[1]);
        }
        MessageManager messageManager = new MessageManager();
        messageManager.register(MESSAGE_GROUP_DEFAULT, new Example());
        messageManager.startProcess(messages.keySet().stream().map(topic -> new MessageHandler() {
            public String topic() {
                return topic;
            }

            public Boolean processMessage(String message) {
                System.out.println(topic + " <- " + message);
                return true;
            }
        }).collect(java.util.stream.Collectors.toList()));
    }
}
