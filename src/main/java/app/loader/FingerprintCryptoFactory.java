package app.loader;

import android.hardware.fingerprint.FingerprintManager;

import javax.crypto.Mac;

public final class FingerprintCryptoFactory {
    public static FingerprintManager.CryptoObject createCryptoObject(Mac mac) {
        return new FingerprintManager.CryptoObject(mac);
    }
}
