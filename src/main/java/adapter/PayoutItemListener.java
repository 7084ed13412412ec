package adapter;

/**
 * Marker type of the AgentAds dashboard, the host of its payout list (MultiTypeAdapter 0).
 */
public interface PayoutItemListener {
}
