// Plain type standing in for Google Analytics measurement internals (library internal; never created by a screen).
package measurement;

public class DmaConsentService {
    public measurement.MeasurementService measurementService;
    public measurement.TaskSuccessListener service;
    public void afterServiceCall() {}
    public Object buildAppInfo(boolean a0) { return null; }
    public measurement.ConsentSettings buildConsent(boolean a0) { return null; }
    public measurement.DmaConsentService.AppInfo getAppInfo() { return null; }
    public measurement.DmaConsentService.Identity getIdentity() { return null; }
    public measurement.DmaConsentService.Log getLog() { return null; }
    public measurement.DmaConsentService.ResultDispatcher getResultDispatcher() { return null; }
    public measurement.DmaConsentService.Storage getStorage() { return null; }
    public boolean isReady() { return false; }
    public measurement.DmaConsentService.Log log() { return null; }
    public measurement.DmaConsentService.Logger logger() { return null; }
    public void markSuccess() {}
    public void onConsentSent() {}
    public void post(measurement.ConsentUpdateTask a0) {}
    public void recordServiceCall() {}
    public measurement.DmaConsentService.Zzj zzj() { return null; }
    public static class AppInfo {
        public long getVersionCode() { return 0L; }
    }
    public static class Identity {
        public void setAppInstanceId(Object a0) {}
    }
    public static class Log {
        public measurement.DmaConsentService.Log.Debug debug;
        public measurement.DmaConsentService.Log.Error error;
        public measurement.DmaConsentService.Log.ErrorLog errorLog;
        public static class Debug {
            public void log(java.lang.String a0) {}
        }
        public static class Error {
            public void log(java.lang.String a0) {}
            public void logWithValue(java.lang.String a0, android.os.RemoteException a1) {}
        }
        public static class ErrorLog {
            public void write(java.lang.String a0) {}
            public void writeWithCause(java.lang.String a0, android.os.RemoteException a1) {}
        }
    }
    public static class Logger {
        public measurement.DmaConsentService.Logger.Warning warning;
        public static class Warning {
            public void log(java.lang.String a0) {}
            public void logValue(java.lang.String a0, android.os.RemoteException a1) {}
        }
    }
    public static class ResultDispatcher {
        public void dispatch(com.google.android.gms.internal.measurement.zzdl a0, java.util.ArrayList a1) {}
    }
    public static class Storage {
        public measurement.DmaConsentService.Storage.AppInstanceIdPref appInstanceIdPref;
        public measurement.DmaConsentService.Storage.Consent getConsent() { return null; }
        public static class AppInstanceIdPref {
            public void set(Object a0) {}
        }
        public static class Consent {
            public boolean isGranted(Object a0) { return false; }
        }
    }
    public static class Zzj {
        public measurement.DmaConsentService.Zzj.ErrorLog errorLog;
        public static class ErrorLog {
            public void log(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
            public void log(java.lang.String a0, java.lang.String a1, java.lang.String a2, android.os.RemoteException a3) {}
        }
    }
}
