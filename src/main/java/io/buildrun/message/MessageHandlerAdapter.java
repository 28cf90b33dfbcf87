/*
 * Declares a broker adapter that reports which broker it serves and drives a given handler.
 */
package io.buildrun.message;

/**
 * 消息处理接口
 */
public interface MessageHandlerAdapter {

    /**
     * Group that handlers return from messageGroup unless they override it.
     */
    String MESSAGE_GROUP_DEFAULT = "default";

    MessageHandlerAdapterType adapterType();

    void process(MessageHandler messageProcessor);


    public enum MessageType {
        QUEUE,
        PUB_SUB;
    }

    public enum MessageHandlerAdapterType {
        REDIS,
        KAFKA,
        RABBITMQ,
        ROCKETMQ;
    }
}
