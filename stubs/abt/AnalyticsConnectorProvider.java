// Plain type standing in for the provider of Firebase Analytics' AnalyticsConnector that A/B Testing is given (library internal; never created by a screen).
package abt;

public class AnalyticsConnectorProvider {
}
