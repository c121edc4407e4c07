// Stand-in for the Facebook SDK's GraphRequestBatch (shrunk name p); compile-only.
package com.facebook;

import java.util.ArrayList;
import java.util.Collection;

public class p extends ArrayList<GraphRequest> {
    public p(Collection<GraphRequest> requests) {
        super(requests);
    }
}
