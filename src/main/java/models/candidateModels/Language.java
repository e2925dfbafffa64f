package models.candidateModels;

/**
 * A language of a candidate and the level it is spoken at.
 */
public class Language {
    private Integer id;
    private String language;
    private String languagelevel;

    public Integer getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguagelevel() {
        return languagelevel;
    }
}
