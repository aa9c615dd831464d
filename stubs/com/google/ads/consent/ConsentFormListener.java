// Stand-in for the consent SDK's form callbacks: a closed with the choice, b opened, c loaded,
// d failed.
package com.google.ads.consent;

public abstract class ConsentFormListener {
    public void a(ConsentStatus consentStatus) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
