// Stand-in for BoomMenu's ButtonPlaceEnum (G5): the ham layouts used.
package G5;

public enum ButtonPlaceEnum {
    HAM_3, HAM_4, HAM_5, HAM_6
}
