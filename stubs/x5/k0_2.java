// Stands in for Firestore's stored Value (obfuscated): a holds the value itself.
package x5;

public class k0_2 {
    public final Object a;

    public k0_2(Object a) {
        this.a = a;
    }
}
