// Only arrays of TableEntry are made (GameScreen.table208Entries).
public class TableEntry {
}
