package kc;

public interface f_2 {
    boolean a(int key);

    String b(int key);

    String getString(int key);
}
