// Stand-in for BoomMenu's PiecePlaceEnum: the ham layouts used.
package boommenu;

public enum PiecePlaceEnum {
    HAM_3(3), HAM_4(4), HAM_5(5), HAM_6(6);

    private final int pieces;

    PiecePlaceEnum(int pieces) {
        this.pieces = pieces;
    }

    public int pieceNumber() {
        return pieces;
    }
}
