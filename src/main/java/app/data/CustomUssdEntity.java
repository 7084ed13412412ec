package app.data;

/**
 * One row of the Room table "customUSSD": steps is the USSDSteps column, simNumber the SIM index
 * and type the procedureType ("STEPS" or "ONE_TIME").
 */
public class CustomUssdEntity {
    public int id;
    public String name;
    public String steps;
    public int simNumber;
    public String type;
    public long timeStamp;
}
