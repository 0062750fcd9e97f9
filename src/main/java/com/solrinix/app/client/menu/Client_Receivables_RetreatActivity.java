package com.solrinix.app.client.menu;

/** The 退货单 a statement row names, by "id", with its compensation when "hasSumCompensateMoney" (see Client_ReceivablesActivity). */
public class Client_Receivables_RetreatActivity extends Client_ReceivablesActivity {
}
