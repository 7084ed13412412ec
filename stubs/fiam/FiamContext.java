// Plain type standing in for Firebase In-App Messaging internals (library internal; never created by a screen).
package fiam;

public class FiamContext {
    public fiamdisplay.FiamAnimator animator;
    public Object application;
    public fiamdisplay.FiamManager manager;
}
