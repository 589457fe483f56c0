package app.rating;

import e.b.C;
import e.b.u;

public class RateObserver implements u {

    public final RateLiveData owner;

    public RateObserver(RateLiveData owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object o) {
        C src = (C)o;
        // Each value from the source becomes the live data's current value.
        RateLiveData.publish(owner, src);
    }
}
