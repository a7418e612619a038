package com.quatevan.paxiaitgoretail_12.Resources;

import java.util.Date;

/**
 * Date arithmetic used by the synchronization screen.
 */
public class ManejoFechas {

    private static final long MILLIS_PER_DAY = 24L * 60 * 60 * 1000;

    /**
     * Whole days from the first date to the second: a part of a day does not count, and a second
     * date before the first gives a negative number.
     */
    public static int diferenciasDeFechas(Date fechaInicial, Date fechaFinal) {
        return (int) ((fechaFinal.getTime() - fechaInicial.getTime()) / MILLIS_PER_DAY);
    }
}
