package app.model;

/**
 * One row of the Room table "transfer". The id is given by the database on insert.
 */
public class TransferEntity {
    public int id;
    public double amount;
    public String number;
    public String smsMessage;
    public String network;
    public String type;
    public boolean isSuccessful;
    public long timeStamp;
    public String date;

    public TransferEntity(double amount, String number, String smsMessage, String network, String type, long timeStamp, String date, boolean isSuccessful) {
        this.amount = amount;
        this.number = number;
        this.smsMessage = smsMessage;
        this.network = network;
        this.type = type;
        this.timeStamp = timeStamp;
        this.date = date;
        this.isSuccessful = isSuccessful;
    }
}
