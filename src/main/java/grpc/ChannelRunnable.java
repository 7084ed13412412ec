/*
 * Runnable that performs one step of a gRPC provider's channel lifecycle, chosen by kind. Kinds 0
 * and 3 pass the channel to the provider's connectivity-state handler. Kind 2 queues a kind 3
 * step. Kind 1 cancels and clears the connectivity attempt timer and then queues a kind 4 step.
 * Kind 4, and any other value, shuts the channel down at once and starts building a replacement on
 * a background executor, storing that task on the provider.
 */
package grpc;

import com.google.android.gms.tasks.Tasks;

import queue.ExecutorHolder;
import queue.AsyncQueue;
import queue.DelayedTask;
import app.support.CredentialUtils;
import remote.GrpcCallProvider;
import channel.ManagedChannel;
import channel.AndroidChannel;

public final class ChannelRunnable implements Runnable {

  public final ManagedChannel channel;
  public final int kind;
  public final GrpcCallProvider provider;

  public ChannelRunnable(GrpcCallProvider provider, AndroidChannel channel, int kind) {
    this.kind = kind;
    this.provider = provider;
    this.channel = channel;
  }

  @Override
  public final void run() {
    GrpcCallProvider grpcCallProvider = this.provider;
    switch (kind) {
      case 0:
        grpcCallProvider.onConnectivityStateChange((AndroidChannel) this.channel);
        return;
      case 1:
        grpcCallProvider.getClass();
        CredentialUtils.logAtLevel(1, "GrpcCallProvider", "connectivityAttemptTimer elapsed. Resetting the channel.");
        // The timer is cancelled and cleared before the reset is queued.
        if (grpcCallProvider.connectivityAttemptTimer != null) {
          CredentialUtils.logWarn("GrpcCallProvider", "Clearing the connectivityAttemptTimer");
          ((DelayedTask) grpcCallProvider.connectivityAttemptTimer).cancel();
          grpcCallProvider.connectivityAttemptTimer = null;
        }
        ((AsyncQueue) grpcCallProvider.asyncQueue).enqueueAndForget(new ChannelRunnable(grpcCallProvider, (AndroidChannel) this.channel, 4));
        return;
      case 2:
        grpcCallProvider.getClass();
        ((AsyncQueue) grpcCallProvider.asyncQueue).enqueueAndForget(new ChannelRunnable(grpcCallProvider, (AndroidChannel) this.channel, 3));
        return;
      case 3:
        grpcCallProvider.onConnectivityStateChange((AndroidChannel) this.channel);
        return;
      default:
        grpcCallProvider.getClass();
        this.channel.shutdownNow();
        // ChannelTask kind 0 builds and returns the new channel. channelTask is replaced as soon
        // as that work is submitted, before it finishes.
        grpcCallProvider.channelTask = Tasks.call(ExecutorHolder.BACKGROUND_EXECUTOR, new ChannelTask(grpcCallProvider, 0));
        return;
    }
  }
}
