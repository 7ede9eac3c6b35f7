/*
 * Holds one ranking row as eight strings, built either field by field or from a JSON object. It
 * has only getters, so it doesn't change after construction.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One row of a ranking: a member or, in team rankings, a team (with its colour and whether it is
 * the member's team), with its position and value.
 */
public class RankingEntry {

    private String member;
    private String value;
    private String position;
    private String idMember;
    private String teamName;
    private String idTeam;
    private String team;
    private String myTeam;

    public RankingEntry(String member, String value, String position, String idMember, String teamName, String idTeam, String team, String myTeam) {
        this.member = member;
        this.value = value;
        this.position = position;
        this.idMember = idMember;
        this.teamName = teamName;
        this.idTeam = idTeam;
        this.team = team;
        this.myTeam = myTeam;
    }

    /**
     * The keys map in order: socio, valor, indice, idSocio, nombreEquipo, idEquipo, color,
     * miEquipo. getString throws JSONException if any key is missing, so an object lacking even
     * one (for example "color") builds no entry. Numeric values come back as their text.
     */
    public RankingEntry(JSONObject object) throws JSONException {
        this(object.getString("socio"), object.getString("valor"), object.getString("indice"), object.getString("idSocio"),
                object.getString("nombreEquipo"), object.getString("idEquipo"), object.getString("color"), object.getString("miEquipo"));
    }

    /**
     * Kept as the raw "miEquipo" text, not a boolean, so callers compare strings.
     */
    public String getMyTeam() {
        return myTeam;
    }

    /** The team's colour ("#RRGGBB"). */
    public String getTeam() {
        return team;
    }

    public String getIdTeam() {
        return idTeam;
    }

    public String getMember() {
        return member;
    }

    public String getValue() {
        return value;
    }

    public String getPosition() {
        // The "indice" value as text, not a number.
        return position;
    }

    public String getIdMember() {
        return idMember;
    }

    public String getTeamName() {
        return teamName;
    }
}
