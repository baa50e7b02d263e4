package app.network;

/** MutableLiveData under its shrunk name. */
public class V_2 extends O_2 {
    public V_2() {
    }

    public V_2(Object value) {
        super(value);
    }
}
