/*
 * Binder carrying a LocalService reference, so a client holding this binder can reach the service
 * directly.
 */
package app.handlers;

import android.os.Binder;

import com.lanrera.quran.azkar.LocalService;

public final class ServiceBinder extends Binder {

    public final LocalService service;

    public ServiceBinder(LocalService service) {
        this.service = service;
    }
}
