// Plain type standing in for Firebase Instance ID store internals (library internal; never created by a screen).
package instanceid;

public class InstanceIdStore {
}
