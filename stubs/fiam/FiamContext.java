// Plain type standing in for a library internal (library internal; never created by a screen).
package fiam;

public class FiamContext {
    public fiamdisplay.FiamAnimator animator;
    public Object application;
    public fiamdisplay.FiamManager manager;
}
