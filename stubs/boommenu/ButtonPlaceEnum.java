// Stand-in for BoomMenu's ButtonPlaceEnum: the ham layouts used.
package boommenu;

public enum ButtonPlaceEnum {
    HAM_3, HAM_4, HAM_5, HAM_6
}
