// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class DmaConsentService {
    public MeasurementService measurementService;
    public IMeasurementService service;
    public void afterServiceCall() {}
    public Object buildAppInfo(boolean a0) { return null; }
    public ConsentSettings buildConsent(boolean a0) { return null; }
    public DmaConsentService.AppInfo getAppInfo() { return null; }
    public DmaConsentService.Identity getIdentity() { return null; }
    public DmaConsentService.Log getLog() { return null; }
    public DmaConsentService.ResultDispatcher getResultDispatcher() { return null; }
    public DmaConsentService.Storage getStorage() { return null; }
    public boolean isReady() { return false; }
    public DmaConsentService.Log log() { return null; }
    public DmaConsentService.Logger logger() { return null; }
    public void markSuccess() {}
    public void onConsentSent() {}
    public void post(ConsentUpdateTask a0) {}
    public void recordServiceCall() {}
    public DmaConsentService.Zzj zzj() { return null; }
    public static class AppInfo {
        public long getVersionCode() { return 0L; }
    }
    public static class Identity {
        public void setAppInstanceId(Object a0) {}
    }
    public static class Log {
        public DmaConsentService.Log.Debug debug;
        public DmaConsentService.Log.Error error;
        public DmaConsentService.Log.ErrorLog errorLog;
        public static class Debug {
            public void log(String a0) {}
        }
        public static class Error {
            public void log(String a0) {}
            public void logWithValue(String a0, android.os.RemoteException a1) {}
        }
        public static class ErrorLog {
            public void write(String a0) {}
            public void writeWithCause(String a0, android.os.RemoteException a1) {}
        }
    }
    public static class Logger {
        public DmaConsentService.Logger.Warning warning;
        public static class Warning {
            public void log(String a0) {}
            public void logValue(String a0, android.os.RemoteException a1) {}
        }
    }
    public static class ResultDispatcher {
        public void dispatch(com.google.android.gms.internal.measurement.zzdl a0, java.util.ArrayList a1) {}
    }
    public static class Storage {
        public DmaConsentService.Storage.AppInstanceIdPref appInstanceIdPref;
        public DmaConsentService.Storage.Consent getConsent() { return null; }
        public static class AppInstanceIdPref {
            public void set(Object a0) {}
        }
        public static class Consent {
            public boolean isGranted(Object a0) { return false; }
        }
    }
    public static class Zzj {
        public DmaConsentService.Zzj.ErrorLog errorLog;
        public static class ErrorLog {
            public void log(String a0, String a1, String a2) {}
            public void log(String a0, String a1, String a2, android.os.RemoteException a3) {}
        }
    }
}
