/*
 * Holds a fixed array of attribute resource ids, in set order.
 */
package audio.ui;

public abstract class AudioViewAttrs {

  public static final int[] attrIds = new int[]{2130903395, 2130903397, 2130903399, 2130903788, 2130903925, 2130903965, 2130903987};

}
