// Stand-in host: what would have been drawn, played or shown, recorded in order instead.
package host;

import java.util.ArrayList;
import java.util.List;

public final class Recorded {
    public static final List<String> CALLS = new ArrayList<>();

    private Recorded() {}

    public static void call(String what) {
        CALLS.add(what);
    }
}
