// Stand-in for Flutter's BinaryMessenger (the engine is a host, not rebuilt here). Calls pass as
// MethodCall objects, with no codec: send is the Dart side's way in.
package io.flutter.plugin.common;

public interface BinaryMessenger {
  void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

  /** Delivers call to the handler of channel, as the Dart side would; result gets its answer. */
  void send(String channel, MethodCall call, MethodChannel.Result result);
}
