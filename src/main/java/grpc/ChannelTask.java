/*
 * Callable whose work is chosen by kind; the kinds are unrelated jobs sharing one class. Kind 0
 * builds a fresh gRPC channel for a provider, queues a connectivity check for it and rebuilds the
 * provider's call options. Kinds 1 to 5 run a runnable, return a held value, complete a task,
 * write pending custom keys, or load a config source. Any other kind reads a stored JSON config
 * from an app-private file. Every throwable, checked or not, leaves call unchanged through
 * rethrow.
 */
package grpc;

import android.content.Context;

import com.google.android.gms.tasks.TaskCompletionSource;

import remote.GrpcCallProvider;
import channel.CallOptions;
import channel.CallCredentials;
import channel.ManagedChannelBuilder;
import channel.ManagedChannel;
import channel.AndroidChannelBuilder;
import channel.AndroidChannel;
import options.OptionsBuilder;
import queue.AsyncQueue;
import execution.StubType;
import execution.ClientCalls;
import state.DatabaseInfo;
import crashlytics.SerializeableKeysMap;
import crashlytics.UserMetadata;
import crashlytics.MetaDataStore;
import crashlytics.KeysMap;
import security.SslProviderInstaller;
import app.support.CredentialUtils;
import config.ConfigFile;
import config.StoredConfig;
import source.ValueHolder;
import source.ConfigSource;
import services.ServicesNotAvailableException;
import services.RepairableServicesException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelTask implements Callable {

  public final int kind;
  public final Object target;

  public ChannelTask(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Clears the queued serializer reference. Then, under the state's lock, it takes the keys only
   * if the map is marked and unmarks it, so a second call with no new change writes nothing. The
   * write itself happens outside the lock, under the owner's session identifier.
   */
  private final Object writeKeys() {
    SerializeableKeysMap state = (SerializeableKeysMap) target;
    ((AtomicReference) state.queuedSerializer).set(null);
    Map map;
    synchronized (state) {
      if (((AtomicMarkableReference) state.map).isMarked()) {
        map = ((KeysMap) ((AtomicMarkableReference) state.map).getReference()).getKeys();
        AtomicMarkableReference reference = (AtomicMarkableReference) state.map;
        reference.set(reference.getReference(), false);
      } else {
        map = null;
      }
    }
    if (map != null) {
      UserMetadata owner = (UserMetadata) state.owner;
      ((MetaDataStore) owner.metaDataStore).writeKeyData((String) owner.sessionIdentifier, map, state.isInternal);
    }
    return null;
  }

  @Override
  public final Object call() throws IOException {
    try {
      StoredConfig config = null;
      switch (kind) {
        case 0: {
          GrpcCallProvider provider = (GrpcCallProvider) target;
          Context context = (Context) provider.context;
          Exception failure = null;
          // Failures of these three kinds are logged and ignored, and the channel is still built.
          try {
            SslProviderInstaller.install(context);
          } catch (RepairableServicesException e) {
            failure = e;
          } catch (ServicesNotAvailableException e) {
            failure = e;
          } catch (IllegalStateException e) {
            failure = e;
          }
          if (failure != null) {
            CredentialUtils.logAtLevel(2, "GrpcCallProvider", "Failed to update ssl context: %s", failure);
          }
          DatabaseInfo info = (DatabaseInfo) provider.databaseInfo;
          ManagedChannelBuilder factory = ManagedChannelBuilder.forTarget((String) info.host);
          // When sslEnabled is false the channel is plaintext; otherwise the factory default applies.
          if (!info.sslEnabled) {
            factory.usePlaintext();
          }
          factory.keepAliveTime(TimeUnit.SECONDS);
          AndroidChannelBuilder builder = new AndroidChannelBuilder(factory);
          builder.context = context;
          ManagedChannel channel = builder.build();
          // The new channel reaches the connectivity handler through the async queue as a kind 0
          // ChannelRunnable.
          ChannelRunnable runnable = new ChannelRunnable(provider, (AndroidChannel) channel, 0);
          AsyncQueue queue = (AsyncQueue) provider.asyncQueue;
          queue.enqueueAndForget(runnable);
          // Call options are built in two steps. The first sets the async stub type and the
          // provider's credentials; the second copies those and adds the queue's executor.
          OptionsBuilder options =
              CallOptions.toBuilder(CallOptions.DEFAULT.withOption(ClientCalls.STUB_TYPE_OPTION, StubType.ASYNC));
          options.credentials = (CallCredentials) provider.callCredentials;
          OptionsBuilder executorOptions = CallOptions.toBuilder(new CallOptions(options));
          executorOptions.executor = queue.executor;
          provider.callOptions = new CallOptions(executorOptions);
          CredentialUtils.logAtLevel(1, "GrpcCallProvider", "Channel successfully reset.");
          // The channel becomes the task's result, and ChannelRunnable stores that task as
          // channelTask.
          return channel;
        }
        case 1:
          ((Runnable) target).run();
          return null;
        case 2:
          return ((ValueHolder) target).value;
        case 3:
          ((TaskCompletionSource) target).setResult(null);
          return null;
        case 4:
          return writeKeys();
        case 5:
          return ((ConfigSource) target).load();
        default: {
          ConfigFile file = (ConfigFile) target;
          synchronized (file) {
            FileInputStream stream = null;
            try {
              // Reads the whole file into a buffer sized by available(), decodes it as UTF-8 and
              // parses it as JSON. All of this runs under the ConfigFile's lock, so it is
              // serialised with other code that locks the same object.
              stream = file.context.openFileInput(file.fileName);
              int available = stream.available();
              byte[] bytes = new byte[available];
              stream.read(bytes, 0, available);
              String json = new String(bytes, "UTF-8");
              config = StoredConfig.fromJson(new JSONObject(json));
            } catch (JSONException | FileNotFoundException e) {
              // a missing or malformed file yields no config
            } finally {
              if (stream != null) {
                // An IOException from close leaves call through rethrow.
                stream.close();
              }
            }
          }
          return config;
        }
      }
    } catch (Throwable thrown) {
      // Throwables pass through unwrapped, so callers see the original type, such as an
      // IOException from close.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable unchanged, checked or not.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased at runtime, so nothing is converted and the declared
    // RuntimeException is never actually returned.
    throw (T) thrown;
  }
}
