/* Stand-in for Flutter's BinaryMessenger (the engine can't be had here): channels register here. */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /**
     * Flutter's BinaryMessenger has no such method; there, channels register binary message
     * handlers through setMessageHandler.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
