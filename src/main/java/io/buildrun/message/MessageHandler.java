/*
 * Describes one message consumer: its topic and how it handles each string message, using queue
 * delivery and the default group unless overridden.
 */
package io.buildrun.message;

/**
 * 消息处理器
 */
public interface MessageHandler {

    /**
     * 消息队列类型
     */
    default MessageHandlerAdapter.MessageType messageType(){
        return MessageHandlerAdapter.MessageType.QUEUE;
    }

    // 消息分组
    default String messageGroup(){
        return MessageHandlerAdapter.MESSAGE_GROUP_DEFAULT;
    }

    // 消息topic
    String topic();


    Boolean processMessage(String message);

}
