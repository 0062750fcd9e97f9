package com.solrinix.app.client.menu;

/** The 回款单 a statement row names, by "id" (see Client_ReceivablesActivity). */
public class Client_Receivables_RepayActivity extends Client_ReceivablesActivity {
}
