package com.solrinix.app.client.menu;

/** The 冲账单 a statement row names, by "id" (see Client_ReceivablesActivity). */
public class Client_Receivables_HedgingActivity extends Client_ReceivablesActivity {
}
