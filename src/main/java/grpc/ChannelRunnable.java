package grpc;

import com.google.android.gms.tasks.Tasks;

import queue.ExecutorHolder;
import queue.TaskExecutor;
import timer.Timer;
import app.support.CredentialUtils;
import remote.GrpcCallProvider;
import channel.ChannelHandle;
import transport.ChannelHolder;

/**
 * Kinds 1 and 2 do no work themselves. They enqueue a new runnable of kind 4 or 3 on the
 * provider's async queue. Kinds 0 and 3 watch connectivity, and any other kind resets the channel.
 */
public final class ChannelRunnable implements Runnable {

  public final ChannelHandle channel;
  public final int kind;
  public final GrpcCallProvider provider;

  public ChannelRunnable(GrpcCallProvider provider, ChannelHolder channel, int kind) {
    this.kind = kind;
    this.provider = provider;
    this.channel = channel;
  }

  @Override
  public final void run() {
    GrpcCallProvider grpcCallProvider = this.provider;
    switch (kind) {
      case 0:
        grpcCallProvider.watchConnectivity((ChannelHolder) this.channel);
        return;
      case 1:
        grpcCallProvider.getClass();
        CredentialUtils.logAtLevel(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
        // The timer is cancelled and cleared before the reset is queued, so it cannot fire again
        // for the old channel.
        if (grpcCallProvider.connectivityAttemptTimer != null) {
          CredentialUtils.logWarn("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
          ((Timer) grpcCallProvider.connectivityAttemptTimer).cancel();
          grpcCallProvider.connectivityAttemptTimer = null;
        }
        ((TaskExecutor) grpcCallProvider.asyncQueue).enqueue(new ChannelRunnable(grpcCallProvider, (ChannelHolder) this.channel, 4));
        return;
      case 2:
        grpcCallProvider.getClass();
        ((TaskExecutor) grpcCallProvider.asyncQueue).enqueue(new ChannelRunnable(grpcCallProvider, (ChannelHolder) this.channel, 3));
        return;
      case 3:
        grpcCallProvider.watchConnectivity((ChannelHolder) this.channel);
        return;
      // The old channel is shut down before a new ChannelTask replaces channelTask on the
      // background executor.
      default:
        grpcCallProvider.getClass();
        this.channel.shutdownNow();
        grpcCallProvider.channelTask = Tasks.call(ExecutorHolder.BACKGROUND_EXECUTOR, new ChannelTask(grpcCallProvider, 0));
        return;
    }
  }
}
