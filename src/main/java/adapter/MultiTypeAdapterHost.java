package adapter;

/**
 * Marker type of the custom USSD screen, the host of its saved USSD list (MultiTypeAdapter 2).
 */
public interface MultiTypeAdapterHost {
}
