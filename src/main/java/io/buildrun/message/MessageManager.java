/*
 * Routes each handler to the adapter registered under that handler's message group, so adapters
 * must be registered before startProcess runs.
 */
package io.buildrun.message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息管理器
 */
public class MessageManager {

    Map<String, MessageHandlerAdapter> messageHandlerAdapterMap = new HashMap<>();

    public void register(String group, MessageHandlerAdapter messageHandlerAdapter) {
        // Registering again under the same group replaces the earlier adapter.
        messageHandlerAdapterMap.put(group, messageHandlerAdapter);
    }

    public void startProcess(List<MessageHandler> messageHandlerList) {
        for (MessageHandler messageHandler : messageHandlerList) {
            if (messageHandlerAdapterMap.containsKey(messageHandler.messageGroup())) {
                messageHandlerAdapterMap.get(messageHandler.messageGroup()).process(messageHandler);
            } else {
                // Handlers earlier in the list have already been passed to their adapters when
                // this is thrown.
                throw new RuntimeException("buildrun.message.adapter.missing.分组{1}没有正确配置消息处理适配器,请检查应用程序配置#");
            }

        }
    }
}
