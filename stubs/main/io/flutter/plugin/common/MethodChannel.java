// Stand-in for Flutter's MethodChannel (the engine is a host, not rebuilt here): a named channel on
// a BinaryMessenger whose handler answers each call through a Result.
package io.flutter.plugin.common;

public class MethodChannel {
  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  public interface Result {
    void success(Object result);

    void notImplemented();
  }

  private final BinaryMessenger messenger;
  private final String name;

  public MethodChannel(BinaryMessenger messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMethodCallHandler(name, handler);
  }
}
