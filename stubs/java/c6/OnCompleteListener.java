// Stand-in for Google Play services' OnCompleteListener.
package c6;

public interface OnCompleteListener {
    void onComplete(Task task);
}
